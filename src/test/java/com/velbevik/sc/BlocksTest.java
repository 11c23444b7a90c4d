/*
 * Checks how the plug-in treats blocks and items in creative and in survival: breaking a block,
 * placing the held item, and dropping the menu star or other items. Each test drives the host with
 * text lines and then compares what it prints, or counts the entities lying in the world.
 */
package com.velbevik.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class BlocksTest extends HostRun {
	/**
	 * The menu star as the inventory listing prints it: slot 0, then its material and quoted
	 * display name.
	 */
	private static final String STAR = "0=NETHER_STAR \"§bCreative Menu\"";

	/** Steve, in creative mode, takes a stone from the menu into hotbar slot 2. */
	private void creativeWithAStone() {
		// Slot 50 of the menu closes it (see MenuTest), so the stone stays in the inventory for
		// the tests to hold.
		run("join Steve", "op Steve", "Steve /gmcreative", "Steve right", "Steve click 2", "Steve click 50");
	}

	@Test
	void aCreativeHitBreaksTheBlockWithoutItsDropAndLeavesTheItemsLying() {
		creativeWithAStone();
		// Dropping the stone first leaves one item lying; hold 3 then leaves an empty hand for the
		// hit.
		run("Steve hold 2", "Steve drop", "Steve hold 3");
		// The block turns to air, but the item count stays at 1, so the creative hit adds no drop
		// of its own.
		assertEquals("The block is AIR; 1 items lie in the world\n", run("Steve break"));
	}

	@Test
	void aSurvivalHitLeavesTheBlock() {
		run("join Steve", "Steve hold 3");
		// Outside creative the block keeps its type and nothing is dropped.
		assertEquals("The block is 1; 0 items lie in the world\n", run("Steve break"));
	}

	@Test
	void aCreativePlayerKeepsWhatItPlacesAndASurvivalOneUsesItUp() {
		creativeWithAStone();
		run("Steve hold 2", "Steve place");
		// After placing in creative, the stone is still in slot 1.
		assertEquals("Steve's inventory: " + STAR + " 1=1\n", run("Steve inv"));
		// Alex holds slot 0, where the join put the star; placing it as a survival player leaves
		// the inventory empty.
		run("join Alex", "Alex place");
		assertEquals("Alex's inventory:\n", run("Alex inv"));
	}

	@Test
	void aDroppedStarComesBackAndOtherItemsStayInTheWorld() {
		creativeWithAStone();
		// The star drop is refused with a message, and no entity is left in the world.
		assertEquals("[Steve] §cYou cannot drop the creative menu item\n", run("Steve drop"));
		assertEquals(0, Bukkit.getWorld("world").getEntities().size());
		run("Steve hold 2", "Steve drop");
		assertEquals("Steve's inventory: " + STAR + "\n", run("Steve inv"));
		assertEquals(1, Bukkit.getWorld("world").getEntities().size());
		// Slot 1 was emptied by the stone drop, so the menu clicks refill it, and dropping that
		// item passes silently and adds a second entity.
		run("Steve hold 1", "Steve right", "Steve click 36", "Steve click 53", "Steve click 29", "Steve hold 2");
		assertEquals("", run("Steve drop"));
		assertEquals(2, Bukkit.getWorld("world").getEntities().size());
	}
}
