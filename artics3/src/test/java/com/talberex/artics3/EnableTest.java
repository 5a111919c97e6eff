/*
 * Checks that enabling writes config.yml and Regions.yml, answers /regen version, and switches
 * money rewards off when Vault is missing.
 */
package com.talberex.artics3;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnableTest {
    @Test
    void enablingWritesFilesAnswersVersionAndSwitchesMoneyOffWithoutVault() throws Exception {
        Play p = new Play();
        assertTrue(p.file("config.yml").isFile());
        assertTrue(p.file("Regions.yml").isFile());
        assertTrue(p.run("/regen version").contains("[Steve] [Regen] Current Version 4.4.4"));
        // Already OFF shows that enabling without Vault switched Mine4Money off, though it ships
        // on.
        assertTrue(p.run("/regen toggle Mine4Money off").contains("Already OFF"));
    }
}
