/* Stand-in for WorldEdit's IncompleteRegionException: a selection lacks a corner. */
package com.sk89q.worldedit;

public class IncompleteRegionException extends Exception {

	private static final long serialVersionUID = 1L;

	public IncompleteRegionException(String message) {
		super(message);
	}
}
