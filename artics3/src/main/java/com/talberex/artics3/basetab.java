/*
 * Supplies tab completion for the regen command, filtering each fixed list by what the player has
 * typed so far. The first argument completes from the subcommand names. The second depends on the
 * first: slot numbers for create and delete, reload for regions, and option names for toggle. The
 * third offers on or off.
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
    public List<String> onTabComplete(final CommandSender sender, final Command command, final String alias, final String[] args) {
        // Completes /regen subcommands by prefix, e.g. "re" gives reload and regions.
        if(args.length == 1){
            return StringUtil.copyPartialMatches(args[0], Arrays.asList("create", "delete", "edit", "gui", "toggle", "reload", "regions", "wand", "help", "pos1", "pos2", "version"), new ArrayList<String>());
        }else if(args.length == 2) {
            if(args[0].equals("create") || args[0].equals("delete")){
                // Only slots 1 to 9 are suggested, so typing "1" matches just "1" even if higher
                // numbers exist.
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), new ArrayList<String>());
            }
            if(args[0].equals("regions")){
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("reload"), new ArrayList<String>());
            }
            if(args[0].equals("toggle")){
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("particle", "blockregen", "lockbook", "farmprotect", "regenasseed", "cropdropxp", "fortune", "droptoinv", "Mine4Money", "Damage_Durabilty", "Base_Break"), new ArrayList<String>());
            }
        }else  if (args.length == 3) {
            //regen toggle droptoinv ON/OFF
            if (args[1].equals("particle") || args[1].equals("blockregen") || args[1].equals("lockbook") || args[1].equals("farmprotect") || args[1].equals("regenasseed") || args[1].equals("cropdropxp") || args[1].equals("fortune") || args[1].equals("droptoinv") || args[1].equals("Mine4Money") || args[1].equals("Damage_Durabilty") || args[1].equals("Base_Break")) {
                // The check looks only at args[1], so on/off is offered whenever the second word
                // is an option name, whatever the first word is.
                return StringUtil.copyPartialMatches(args[2], Arrays.asList("on","off"), new ArrayList<String>());
            }
        }
        // Returning an empty list rather than null stops Bukkit from falling back to suggesting
        // online player names.
        return new ArrayList<>();
    }
}
