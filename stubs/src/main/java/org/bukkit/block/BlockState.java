/* Stand-in for Bukkit's BlockState: a block as read at one moment. */
package org.bukkit.block;

public class BlockState {

	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
