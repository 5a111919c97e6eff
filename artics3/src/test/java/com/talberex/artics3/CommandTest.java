/*
 * Sends /regen commands as Steve, or as the console, and checks the replies, the values saved in
 * config.yml and tab completion. It covers help, version, prompts for missing values, each toggle
 * and its permission, the Vault requirement for money rewards, reload and the short forms.
 */
package com.talberex.artics3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandTest {
    @Test
    void regenAloneHelpAndVersionAnswer() throws Exception {
        Play p = new Play();
        assertTrue(p.run("/regen").contains("[Steve] [Regen] Use /regen Help To Know About plugin"));
        assertTrue(p.run("/regen help").contains("/regen toggle {feature} [on/off] : Toggles Plugin Features"));
        assertTrue(p.run("/regen version").contains("Current Version 4.4.4"));
    }

    @Test
    void commandsMissingTheirValueAskForIt() throws Exception {
        Play p = new Play();
        // create and delete both refuse when no region number is given.
        assertTrue(p.run("/regen create").contains("Please Provide A Number Between 1-9"));
        assertTrue(p.run("/regen delete").contains("Please Provide A Number Between 1-9"));
        assertTrue(p.run("/regen particle").contains("Please Specify On / Off"));
    }

    /** Argument, config key, shipped state, message when switched away from it, message back. */
    private static final String[][] TOGGLES = {
        {"blockregen", "Block_Regen", "on", "Blocks Will Not Regenerate", "Blocks Will Regenerate"},
        {"lockbook", "Lock_Book", "on", "Lectern Lock Book Off", "Lectern Lock Book On"},
        {"farmprotect", "Farm_Protect", "on", "Farm Protect Off", "Farm Protect On"},
        {"regenasseed", "Regen_As_Seed", "on", "Regen As Seed OFF", "Regen As Seed ON"},
        {"cropdropxp", "Crop_Drop_XP", "on", "Crop Drop XP OFF", "Crop Drop XP ON"},
        {"fortune", "Fortune", "on", "Fortune OFF", "Fortune ON"},
        {"particle", "Particles", "on", "Particle Will Not Appear", "Particle Will Appear"},
        {"Mine4Money", "Mine4Money", "on", "Money Rewards Off", "Money Rewards On"},
        {"droptoinv", "Drop_to_Inv", "off", "Blocks Will Drop Into Your Inventory", "Blocks Will Not Drop Into Your Inventory"},
        {"Damage_Durabilty", "Damage_Durabilty", "off", "Damage_Durabilty ON", "Damage_Durabilty OFF"},
        {"Base_Break", "Base_Break", "off", "Only Base Block Of Crops Will Regen", "All Crop Heights Will Regenerate"},
    };

    @Test
    void everyToggleSwitchesSavesAndRefusesTheStateItHas() throws Exception {
        // Vault is present so that Mine4Money, which ships on, can be switched off and back on.
        Play p = new Play(true);
        for (String[] t : TOGGLES) {
            // other is the state each feature is switched to first; the row's shipped state is
            // restored at the end, so every row starts from what ships.
            String other = t[2].equals("on") ? "off" : "on";
            assertTrue(p.run("/regen toggle " + t[0] + " " + other).contains("[Regen] " + t[3]), t[0]);
            // Reading config.yml from disk checks that the toggle was saved there, not only held
            // in memory.
            assertEquals(other.equals("on"), p.yaml("config.yml").getBoolean(t[1]), t[0]);
            // Asking again for the state just set is refused with Already ON or Already OFF.
            assertTrue(p.run("/regen toggle " + t[0] + " " + other).contains("Already " + other.toUpperCase()), t[0]);
            assertTrue(p.run("/regen toggle " + t[0] + " " + t[2]).contains("[Regen] " + t[4]), t[0]);
            assertEquals(t[2].equals("on"), p.yaml("config.yml").getBoolean(t[1]), t[0]);
        }
    }

    @Test
    void togglesNeedTheirPermission() throws Exception {
        Play p = new Play();
        // Without op, the fortune toggle needs regen.toggle.
        assertTrue(p.run("deop", "/regen toggle fortune off").contains("[Steve] No Permission regen.toggle"));
        // The particle toggle checks regen.particle rather than regen.toggle.
        assertTrue(p.run("/regen toggle particle off").contains("[Steve] No Permission regen.particle"));
        // Granting regen.toggle alone is enough for fortune.
        assertTrue(p.run("perm regen.toggle", "/regen toggle fortune off").contains("Fortune OFF"));
    }

    @Test
    void moneyRewardsNeedVault() throws Exception {
        Play p = new Play();
        // Without Vault, money rewards cannot be switched on and stay off.
        assertTrue(p.run("/regen toggle Mine4Money on").contains("[Steve] [Regen] Missing Soft Dependencies"));
        assertTrue(p.run("/regen toggle Mine4Money off").contains("Already OFF"));
    }

    @Test
    void shortFormsActAsTheParticleAndBlockRegenToggles() throws Exception {
        Play p = new Play();
        assertTrue(p.run("/regen particle off").contains("Particle Will Not Appear"));
        assertFalse(p.yaml("config.yml").getBoolean("Particles"));
        assertTrue(p.run("/regen particle off").contains("Already OFF"));
        // /regen off and /regen on act as the Block_Regen toggle.
        assertTrue(p.run("/regen off").contains("Blocks Will Not Regenerate"));
        assertFalse(p.yaml("config.yml").getBoolean("Block_Regen"));
        assertTrue(p.run("/regen on").contains("Blocks Will Regenerate"));
        // The console gets the same short form, and the reply goes to the console.
        assertTrue(p.run("console regen off").contains("[console] [Regen] Blocks Will Not Regenerate"));
    }

    @Test
    void reloadMakesEditsOnDiskCount() throws Exception {
        Play p = new Play();
        p.config("prefix", "[Edited]");
        // A prefix edited on disk shows only after a reload.
        assertTrue(p.run("/regen reload").contains("[Steve] [Edited] Regen Plugin Reloaded"));
        p.config("prefix", "[Console]");
        // A reload from the console also changes the prefix the player then sees.
        assertTrue(p.run("console regen reload", "/regen version").contains("[Steve] [Console] Current Version 4.4.4"));
    }

    @Test
    void tabCompletesSubcommandsFeaturesStatesAndRegions() throws Exception {
        Play p = new Play();
        // The trailing text is the partial last argument: t leaves only toggle, and f leaves the
        // two features that start with it.
        assertEquals("[tab] toggle\n", p.run("tab regen t"));
        assertEquals("[tab] farmprotect fortune\n", p.run("tab regen toggle f"));
        // A trailing space gives an empty last argument, so every state is offered.
        assertEquals("[tab] on off\n", p.run("tab regen toggle fortune "));
        assertEquals("[tab] 1 2 3 4 5 6 7 8 9\n", p.run("tab regen create "));
    }
}
