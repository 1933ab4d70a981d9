/* Stand-in for WorldEdit's DataException: schematic data cannot be read. */
package com.sk89q.worldedit.data;

public class DataException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataException(String message) {
		super(message);
	}
}
