/*
 * Checks region handling: giving the wand, setting positions by wand click and by command,
 * creating, saving, deleting and reloading regions in Regions.yml, drawing the selection outline
 * with particles over time, and locking lectern books inside regions after a restart.
 */
package com.talberex.artics3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class RegionTest {
    @Test
    void wandIsDroppedAtTheFeetOfAnEmptyHandedPlayer() throws Exception {
        Play p = new Play();
        String out = p.run("/regen wand", "drops");
        assertTrue(out.contains("[Steve] [Regen] You Received Regen Wand"));
        // Steve stands at 0 64 0, so the wand drops there.
        assertTrue(out.contains("[drops] STONE_AXE x1 \"REGEN WAND\" at 0 64 0"));
    }

    @Test
    void wandIsRefusedWithSomethingInHandOrWithoutPermission() throws Exception {
        Play p = new Play();
        assertTrue(p.run("hold DIRT", "/regen wand").contains("Keep Your Hand Empty For Regen Wand"));
        String out = p.run("hold empty", "deop", "/regen wand", "drops");
        assertTrue(out.contains("[Steve] No Permission regen.wand"));
        assertFalse(out.contains("STONE_AXE"));
    }

    @Test
    void wandClicksAndPosCommandsSetThePositions() throws Exception {
        Play p = new Play();
        String out = p.run("/regen wand", "pickup", "left 1 64 1", "right 5 66 5");
        assertTrue(out.contains("[Steve] [Regen] Pos1 =[X=1,Y=64,Z=1]"));
        // Each position is reported twice, once as block coordinates and once as the full
        // Location.
        assertTrue(out.contains("[Steve] Pos1 =Location{"));
        assertTrue(out.contains("[Steve] [Regen] Pos2 =[X=5,Y=66,Z=5]"));
        assertTrue(out.contains("[Steve] Pos2 =Location{"));
        out = p.run("tp 7 70 8", "/regen pos1", "/regen pos2");
        // Both commands take Steve's current block, so both positions become 7 70 8.
        assertTrue(out.contains("Pos1 =[X=7,Y=70,Z=8]") && out.contains("Pos2 =[X=7,Y=70,Z=8]"));
        assertTrue(p.run("deop", "/regen pos1").contains("No Permission regen.positions"));
    }

    @Test
    void regionsAreCreatedSavedAndDeleted() throws Exception {
        Play p = new Play();
        assertTrue(p.region().contains("[Steve] [Regen] Region Added 1"));
        YamlConfiguration regions = p.yaml("Regions.yml");
        assertEquals(1, regions.getInt("Regions.1.x1"));
        assertEquals(64, regions.getInt("Regions.1.y1"));
        assertEquals(66, regions.getInt("Regions.1.y2"));
        assertEquals(5, regions.getInt("Regions.1.z2"));
        assertTrue(p.run("/regen delete 1").contains("Region deleted 1"));
        assertTrue(p.run("/regen delete 1").contains("Region Doesnt Exists"));
        // After delete, the region's keys are still in the file with y1 set to -1001.
        assertEquals(-1001, p.yaml("Regions.yml").getInt("Regions.1.y1"));
        regions = p.yaml("Regions.yml");
        regions.set("Regions.2.y1", 70);
        regions.save(p.file("Regions.yml"));
        // After the region reload, the value edited on disk is still there, so the reload did not
        // write the in-memory regions over the file.
        assertTrue(p.run("/regen regions reload").contains("Sucessfully Reloaded Regen Regions"));
        assertEquals(70, p.yaml("Regions.yml").getInt("Regions.2.y1"));
    }

    @Test
    void createNeedsBothPositions() throws Exception {
        Play p = new Play();
        assertTrue(p.run("/regen pos1", "/regen create 2").contains("Please Select The Positions Using Wand"));
        assertFalse(p.yaml("Regions.yml").isSet("Regions.2"));
    }

    @Test
    void secondWandClickDrawsTheOutlineForAWhile() throws Exception {
        Play p = new Play();
        p.run("/regen wand", "pickup", "left 1 64 1", "right 5 66 5", "tick 1");
        assertFalse(p.run("particles").contains("[particles] 0"));
        // The outline still draws 200 ticks after the click, and 240 ticks after it no particles
        // remain.
        assertTrue(p.run("tick 200", "particles", "tick 40", "particles").endsWith("[particles] 0\n"));
        // A later click draws for its own while; the earlier click's end does not stop it.
        p.run("right 5 66 5", "tick 150", "right 5 66 5", "tick 55", "particles");
        // 75 ticks after the second click, and 225 after the first, the outline is still drawn.
        assertFalse(p.run("tick 20", "particles").contains("[particles] 0"));
    }

    @Test
    void outlineIsNotDrawnForABigSelectionOrWithParticlesOff() throws Exception {
        Play p = new Play();
        // The box 1 64 1 to 40 80 40 holds 40 * 17 * 40 = 27200 blocks and is refused, while the 5
        // * 3 * 5 = 75 block box above is drawn.
        String out = p.run("/regen wand", "pickup", "left 1 64 1", "right 40 80 40", "tick 40", "particles");
        assertTrue(out.contains("Region Too Big!! Particle IS Turned OFF"));
        assertTrue(out.contains("[particles] 0"));
        out = p.run("/regen toggle particle off", "left 1 64 1", "right 5 66 5", "tick 40", "particles");
        assertTrue(out.contains("[particles] 0"));
    }

    @Test
    void lockedLecternInARegionKeepsItsBookRightAfterStart() throws Exception {
        Play first = new Play();
        first.region();
        // A second Play on the same folder acts as a restart, so region 1 comes only from
        // Regions.yml.
        Play p = new Play(first.dir, false);
        String out = p.run("deop", "lectern 2 64 2");
        assertTrue(out.contains("[Steve] [Regen] Cant Take Book Please Break To Obtain"));
        assertTrue(out.contains("[lectern] book kept"));
        out = p.run("perm lectern.bypass", "lectern 2 64 2");
        assertTrue(out.contains("You Have Perms To Bypass") && out.contains("[lectern] book taken"));
        // Outside any region the book is taken with no bypass message, so no lock check runs
        // there.
        assertEquals("[lectern] book taken\n", p.run("lectern 50 64 50"));
    }
}
