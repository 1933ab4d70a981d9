/* Stand-in for WorldEdit's MaxChangedBlocksException: an edit changes more blocks than allowed. */
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {

	private static final long serialVersionUID = 1L;

	public MaxChangedBlocksException(String message) {
		super(message);
	}
}
