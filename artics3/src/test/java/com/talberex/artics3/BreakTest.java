/*
 * Plays block breaks on a server where region 1 spans 1 64 1 to 5 66 5, and checks what drops,
 * what the block turns into and when it grows back under each config.yml setting and toggle. Each
 * test builds its own Play, edits config.yml on disk where it needs to, and sends /regen reload
 * before breaking so the plugin sees the edit. The [drops], [block] and [inv] lines the host
 * prints report world state. Time moves only through tick, so regrowth is checked to the exact
 * tick.
 */
package com.talberex.artics3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.Test;

class BreakTest {
    /** A server with region 1 (1 64 1 to 5 66 5) and Steve holding a diamond pickaxe. */
    private static Play region(boolean vault) throws Exception {
        Play p = new Play(vault);
        p.region();
        p.run("hold DIAMOND_PICKAXE");
        return p;
    }

    private static Play region() throws Exception {
        return region(false);
    }

    @Test
    void oreInARegionDropsLeavesBedrockAndGrowsBackAfterTheDelay() throws Exception {
        Play p = region();
        // After the break the block holds BEDROCK, so after 99 ticks no DIAMOND_ORE line has been
        // printed yet.
        String out = p.run("set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops", "block 2 64 2", "tick 99", "block 2 64 2");
        assertTrue(out.contains("[drops] DIAMOND x1 at 2 64 2"));
        assertTrue(out.contains("[drops] orb 1 at 2 64 2"));
        assertFalse(out.contains("DIAMOND_ORE"));
        // The 100th tick is the one that restores the ore.
        assertTrue(p.run("tick 1", "block 2 64 2").contains("[block] 2 64 2 DIAMOND_ORE"));
    }

    @Test
    void fortuneMultipliesTheDropOnlyWhileSwitchedOn() throws Exception {
        Play p = region();
        p.run("enchant fortune 3");
        // With fortune level 3 the single diamond comes out as 4.
        assertTrue(p.run("set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops").contains("DIAMOND x4"));
        p.run("/regen toggle fortune off");
        // A new spot is used because 2 64 2 still holds bedrock until it grows back.
        assertTrue(p.run("set 3 64 3 DIAMOND_ORE", "break 3 64 3", "drops").contains("DIAMOND x1"));
    }

    @Test
    void configuredDropReplacesTheItemWithItsNameAndLore() throws Exception {
        Play p = region();
        p.config("DIAMOND_ORE.Drop", "EMERALD");
        p.config("DIAMOND_ORE.Drop_Name", "Shiny");
        p.config("DIAMOND_ORE.Drop_Lore", List.of("one", "two"));
        // The reload comes first because the three settings were written only to the file on disk.
        String out = p.run("/regen reload", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops");
        assertTrue(out.contains("[drops] EMERALD x1 \"Shiny\" lore one / two at 2 64 2"));
    }

    @Test
    void dropGoesIntoTheInventoryWithDropToInv() throws Exception {
        Play p = region();
        String out = p.run("/regen toggle droptoinv on", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops", "inv");
        assertTrue(out.contains("[inv] 1 DIAMOND x1"));
        assertFalse(out.contains("[drops] DIAMOND"));
    }

    @Test
    void requiredToolDecidesWhetherTheBreakRegenerates() throws Exception {
        Play p = region();
        p.config("DIAMOND_ORE.Req_Tool", "DIAMOND_PICKAXE");
        p.run("/regen reload");
        // With the wrong tool the break is left alone: no drop line, and the block is still AIR
        // 200 ticks later.
        String out = p.run("hold IRON_PICKAXE", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops", "tick 200", "block 2 64 2");
        assertFalse(out.contains("[drops]"));
        assertTrue(out.contains("[block] 2 64 2 AIR"));
        out = p.run("hold DIAMOND_PICKAXE", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops", "block 2 64 2");
        assertTrue(out.contains("[drops] DIAMOND x1") && out.contains("BEDROCK"));
    }

    @Test
    void creativeBreakGivesNoDropButStillGrowsBack() throws Exception {
        Play p = region();
        String out = p.run("gamemode creative", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops", "tick 100", "block 2 64 2");
        assertFalse(out.contains("[drops]"));
        assertTrue(out.contains("[block] 2 64 2 DIAMOND_ORE"));
    }

    @Test
    void breaksOutsideRegionsWithRegenOffOrOfDisabledBlocksAreNotRegenerated() throws Exception {
        Play p = region();
        // 10 64 10 lies outside the box 1..5, so the break is left as plain air.
        String out = p.run("set 10 64 10 DIAMOND_ORE", "break 10 64 10", "drops", "block 10 64 10");
        assertFalse(out.contains("[drops]"));
        assertTrue(out.contains("[block] 10 64 10 AIR"));
        // The same coordinates in world_nether are not inside region 1, which belongs to the world
        // it was made in. The final tp returns Steve so later steps act in world.
        out = p.run("tp 0 64 0 world_nether", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops", "block 2 64 2", "tp 0 64 0 world");
        assertFalse(out.contains("[drops]"));
        assertTrue(out.contains("[block] 2 64 2 AIR"));
        p.config("DIAMOND_ORE.Enabled", false);
        assertFalse(p.run("/regen reload", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "drops").contains("[drops]"));
        // GOLD_ORE is used because DIAMOND_ORE was just disabled, so only the global blockregen
        // switch can be what stops this one.
        out = p.run("/regen toggle blockregen off", "set 3 64 3 GOLD_ORE", "break 3 64 3", "drops", "block 3 64 3");
        assertFalse(out.contains("[drops]"));
        assertTrue(out.contains("[block] 3 64 3 AIR"));
    }

    @Test
    void ripeCropsDropAndComeBackAsSeedlings() throws Exception {
        Play p = region();
        // Ripe wheat (age 7) gives a drop and an orb, and with regenasseed on, which is how it
        // ships, it comes back at age 0.
        String out = p.run("set 3 64 3 WHEAT 7", "break 3 64 3", "drops", "tick 100", "block 3 64 3");
        assertTrue(out.contains("[drops] WHEAT x1 at 3 64 3") && out.contains("[drops] orb 1"));
        assertTrue(out.contains("[block] 3 64 3 WHEAT age 0"));
        // Unripe carrots (age 3) drop nothing but still come back at age 0.
        out = p.run("set 3 64 4 CARROTS 3", "break 3 64 4", "drops", "tick 100", "block 3 64 4");
        assertFalse(out.contains("[drops]"));
        assertTrue(out.contains("[block] 3 64 4 CARROTS age 0"));
    }

    @Test
    void withoutRegenAsSeedCropsComeBackFullGrownAndCropXpDecidesTheOrb() throws Exception {
        Play p = region();
        String out = p.run("/regen toggle regenasseed off", "/regen toggle cropdropxp off",
                "set 3 64 3 BEETROOTS 3", "break 3 64 3", "drops", "tick 100", "block 3 64 3");
        assertTrue(out.contains("[drops] BEETROOT x1"));
        assertFalse(out.contains("orb"));
        assertTrue(out.contains("[block] 3 64 3 BEETROOTS age 0"));
        // One tick after coming back at age 0 the beetroots reach age 3, their full growth,
        // because regenasseed is off.
        assertTrue(p.run("tick 1", "block 3 64 3").contains("[block] 3 64 3 BEETROOTS age 3"));
    }

    @Test
    void tallPlantsAreRebuiltToTheirHeight() throws Exception {
        Play p = region();
        // The test clears the two upper canes itself. At tick 99 the base shows AIR, not bedrock
        // as ore does, and at tick 100 all three heights come back.
        String out = p.run("set 4 64 1 SUGAR_CANE", "set 4 65 1 SUGAR_CANE", "set 4 66 1 SUGAR_CANE", "break 4 64 1",
                "set 4 65 1 AIR", "set 4 66 1 AIR", "drops", "tick 99", "block 4 64 1", "tick 1", "block 4 64 1", "block 4 65 1", "block 4 66 1");
        assertTrue(out.contains("[drops] SUGAR_CANE x1"));
        assertTrue(out.contains("[block] 4 64 1 AIR"));
        assertTrue(out.contains("[block] 4 64 1 SUGAR_CANE") && out.contains("[block] 4 65 1 SUGAR_CANE") && out.contains("[block] 4 66 1 SUGAR_CANE"));
        out = p.run("set 3 64 1 KELP_PLANT", "set 3 65 1 KELP_PLANT", "break 3 64 1", "set 3 65 1 AIR", "drops", "tick 100", "block 3 65 1");
        assertTrue(out.contains("[drops] KELP_PLANT x1") && out.contains("[block] 3 65 1 KELP_PLANT"));
        // A melon also waits as AIR rather than bedrock, then comes back after 100 ticks.
        out = p.run("set 4 64 4 MELON", "break 4 64 4", "drops", "block 4 64 4", "tick 100", "block 4 64 4");
        assertTrue(out.contains("[drops] MELON x1") && out.contains("[block] 4 64 4 AIR") && out.contains("[block] 4 64 4 MELON"));
    }

    @Test
    void withBaseBreakOnlyTheBaseComesBack() throws Exception {
        Play p = region();
        String out = p.run("/regen toggle Base_Break on", "set 4 64 1 SUGAR_CANE", "set 4 65 1 SUGAR_CANE", "break 4 64 1",
                "set 4 65 1 AIR", "tick 100", "block 4 64 1", "block 4 65 1");
        assertTrue(out.contains("[block] 4 64 1 SUGAR_CANE") && out.contains("[block] 4 65 1 AIR"));
    }

    @Test
    void toolsWearOutWithDamageDurabilty() throws Exception {
        Play p = region();
        String out = p.run("/regen toggle Damage_Durabilty on", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "inv");
        // One break wears the held pickaxe by one point.
        assertTrue(out.contains("[inv] 0 (hand) DIAMOND_PICKAXE x1 damage 1"));
        ItemStack pick = p.host.player.getInventory().getItemInMainHand();
        Damageable meta = (Damageable) pick.getItemMeta();
        // 1561 is the diamond pickaxe's full durability, so one more point of wear leaves no
        // pickaxe in the inventory.
        meta.setDamage(1561);
        pick.setItemMeta(meta);
        assertFalse(p.run("set 3 64 3 DIAMOND_ORE", "break 3 64 3", "inv").contains("PICKAXE"));
    }

    @Test
    void moneyRewardIsPaidThroughVault() throws Exception {
        // Vault is present here, so the reward can be deposited and the balance read back.
        Play p = region(true);
        p.config("DIAMOND_ORE.Money_Reward", 5);
        String out = p.run("/regen reload", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "balance");
        assertTrue(out.contains("[Steve] [Regen] You Earned 5.0$"));
        assertTrue(out.contains("[balance] 5.0"));
    }

    @Test
    void withoutVaultNothingIsPaid() throws Exception {
        Play p = region();
        p.config("DIAMOND_ORE.Money_Reward", 5);
        // Without Vault, enabling already switched Mine4Money off, so the configured reward is
        // never paid and turning it off answers Already OFF.
        String out = p.run("/regen reload", "set 2 64 2 DIAMOND_ORE", "break 2 64 2", "/regen toggle Mine4Money off");
        assertFalse(out.contains("Earned"));
        assertTrue(out.contains("Already OFF"));
    }

    @Test
    void farmProtectKeepsFarmlandFromPlayersAndMobs() throws Exception {
        // No region is set up here: farm protection applies to farmland anywhere.
        Play p = new Play();
        String out = p.run("set 5 64 5 FARMLAND", "step 5 64 5", "mob 5 64 5", "block 5 64 5");
        assertTrue(out.contains("[block] 5 64 5 FARMLAND"));
        p.run("/regen toggle farmprotect off");
        // assertEquals on the whole output shows that stepping on the farmland prints nothing else
        // once it has become DIRT.
        assertEquals("[block] 5 64 5 DIRT\n", p.run("step 5 64 5", "block 5 64 5"));
        // The farmland is set again because the step just turned it to DIRT.
        assertEquals("[block] 5 64 5 DIRT\n", p.run("set 5 64 5 FARMLAND", "mob 5 64 5", "block 5 64 5"));
    }
}
