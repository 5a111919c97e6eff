/*
 * Supplies tab completions for the regen command, picking a word list by how many arguments are
 * typed: subcommands first, then digits, a reload word or toggle names, and on/off last.
 */
package com.talberex.artics3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class basetab implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        if (args.length==1){
            // copyPartialMatches keeps the entries that start with the typed text, ignoring case,
            // so "re" gives reload and regions.
            return StringUtil.copyPartialMatches(args[0],Arrays.asList("create","delete","edit","gui","toggle","reload","regions","wand","help","pos1","pos2","version"),new ArrayList<String>());
        } else if (args.length==2) {
            if (args[0].equals("create")||args[0].equals("delete")) {
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("1","2","3","4","5","6","7","8","9"), new ArrayList<String>());
            } else if (args[0].equals("regions")){
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("reload"), new ArrayList<String>());
            } else if (args[0].equals("toggle")){
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("particle","blockregen","lockbook","farmprotect","regenasseed","cropdropxp","fortune","droptoinv"), new ArrayList<String>());
            }
        } else if (args.length==3) {
            // Only the second word is checked here, so any first word followed by a toggle name is
            // offered on/off.
            if (args[1].equals("particle")||args[1].equals("blockregen")||args[1].equals("lockbook")||args[1].equals("farmprotect")||args[1].equals("regenasseed")||args[1].equals("cropdropxp")||args[1].equals("fortune")||args[1].equals("droptoinv")) {
            return StringUtil.copyPartialMatches(args[2], Arrays.asList("on","off"), new ArrayList<String>());
            }
        }

        // Returns an empty list rather than null, so the server does not fall back to suggesting
        // player names.
        return new ArrayList<>();
    }
}
