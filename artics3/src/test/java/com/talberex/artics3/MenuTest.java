/*
 * Opens the plugin's menus by command and clicks their slots as Steve, checking the replies, the
 * menu titles and items shown, and the values saved to config.yml and Regions.yml. Edit values are
 * typed into the AnvilGUI prompt with type, and invalid text leaves the saved value unchanged.
 */
package com.talberex.artics3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuTest {
    @Test
    void mainMenuSwitchesRegenGivesTheWandReloadsAndCloses() throws Exception {
        Play p = new Play();
        assertTrue(p.run("/regen gui", "menu").contains("[menu] Regen Gui"));
        // In the main menu, slot 29 switches regen off and slot 20 switches it on.
        assertTrue(p.run("click 29").contains("Blocks Will Not Regenerate"));
        assertTrue(p.run("/regen gui", "click 20").contains("Blocks Will Regenerate"));
        // Slot 22 gives the wand, which lands as a drop because Steve's hand is empty.
        assertTrue(p.run("/regen gui", "click 22", "drops").contains("[drops] STONE_AXE x1 \"REGEN WAND\""));
        assertTrue(p.run("/regen gui", "click 31").contains("Regen Plugin Reloaded"));
        assertEquals("[menu] none open\n", p.run("/regen gui", "click 53", "menu"));
    }

    @Test
    void createAndDeleteMenusMapSlotsToRegions() throws Exception {
        Play p = new Play();
        // Pos1 is taken where Steve starts, 0 64 0, and pos2 after the teleport, at 3 66 3.
        p.run("/regen pos1", "tp 3 66 3", "/regen pos2");
        assertTrue(p.run("/regen gui", "click 24", "menu").contains("[menu] Regen Create Gui"));
        // In the create menu, slot 11 makes region 1 and slot 33 makes region 9.
        assertTrue(p.run("click 11").contains("Region Added 1"));
        assertTrue(p.run("/regen gui", "click 24", "click 33").contains("Region Added 9"));
        // y2 comes from pos2's height of 66.
        assertEquals(66, p.yaml("Regions.yml").getInt("Regions.9.y2"));
        // In the main menu, slot 33 opens the delete menu, which uses the same slots: 11 deletes
        // region 1 and 33 deletes region 9.
        assertTrue(p.run("/regen gui", "click 33", "click 11").contains("Region deleted 1"));
        assertTrue(p.run("/regen gui", "click 33", "click 33").contains("Region deleted 9"));
    }

    @Test
    void menusNeedTheirPermission() throws Exception {
        Play p = new Play();
        // Without op neither menu opens.
        assertEquals("[menu] none open\n", p.run("deop", "/regen gui", "/regen edit", "menu"));
    }

    @Test
    void editMenuSavesABlocksSettings() throws Exception {
        Play p = new Play();
        assertTrue(p.run("/regen edit", "menu").contains("[menu] 20 DIAMOND_ORE x1 \"Ore\""));
        // Slot 20 opens the list of ores, where DIAMOND_ORE sits in slot 16.
        assertTrue(p.run("click 20", "menu").contains("[menu] 16 DIAMOND_ORE x1 \"DIAMOND_ORE\" lore Click To Edit"));
        // Clicking the block opens its settings, with the block shown in slot 45.
        assertTrue(p.run("click 16", "menu").contains("[menu] 45 DIAMOND_ORE"));
        assertTrue(p.run("click 33").contains("Block Will Not Regenerate"));
        assertFalse(p.yaml("config.yml").getBoolean("DIAMOND_ORE.Enabled"));
        assertTrue(p.run("click 33").contains("Already Disabled"));
        assertTrue(p.run("click 29").contains("Block Will Regenerate"));
        assertTrue(p.run("click 29").contains("Already Enabled"));
        // Slot 22 opens the delay prompt; the typed number is saved and the settings menu comes
        // back.
        assertTrue(p.run("click 22", "menu").contains("[menu] Set Delay"));
        assertTrue(p.run("type 9", "menu").contains("[menu] Regen Edit Gui"));
        assertEquals(9, p.yaml("config.yml").getInt("DIAMOND_ORE.Delay"));
        // In the block's settings, slot 24 sets Amount and slot 20 sets XP, each through its own
        // prompt.
        p.run("click 20", "click 16", "click 24", "type 3", "click 20", "click 16", "click 20", "type 2");
        assertEquals(3, p.yaml("config.yml").getInt("DIAMOND_ORE.Amount"));
        assertEquals(2, p.yaml("config.yml").getInt("DIAMOND_ORE.XP"));
        p.run("click 20", "click 16", "click 31", "type EMERALD");
        assertEquals("EMERALD", p.yaml("config.yml").getString("DIAMOND_ORE.Drop"));
        assertTrue(p.run("click 20", "click 16", "click 53", "menu").contains("[menu] Regen Edit Gui"));
        // Slot 53 steps back from a block's settings to the edit menu, and from the edit menu
        // closes it.
        assertEquals("[menu] none open\n", p.run("click 53", "menu"));
    }

    @Test
    void editPromptsRefuseBadText() throws Exception {
        Play p = new Play();
        p.run("/regen edit", "click 20", "click 16", "click 22");
        // A negative number is refused like text that is not a number.
        assertTrue(p.run("type -1").contains("[Steve] Intergers Only"));
        p.run("click 20", "click 16", "click 22", "type abc", "click 20", "click 16", "click 31", "type NOTAMATERIAL");
        // Both bad entries leave the shipped Delay of 5 and no Drop key in the file.
        assertEquals(5, p.yaml("config.yml").getInt("DIAMOND_ORE.Delay"));
        assertEquals(null, p.yaml("config.yml").getString("DIAMOND_ORE.Drop"));
    }

    @Test
    void clicksOnEmptySlotsOutsideOrBelowTheBlockListAreIgnored() throws Exception {
        Play p = new Play();
        // Slots 54 and 55 lie past the end of a 54-slot menu, -999 is Bukkit's slot for a click
        // outside the window, and 33 is empty in the ore list. None of these clicks prints
        // anything or changes the menu.
        assertEquals("", p.run("/regen edit", "click 20", "click 54", "click 55", "click 33", "click -999"));
        assertTrue(p.run("menu").contains("lore Click To Edit"));
    }
}
