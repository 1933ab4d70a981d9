/* Stand-in for WorldEdit's Vector2D: an x and z pair, here a chunk's. */
package com.sk89q.worldedit;

public class Vector2D {

	private final double x;
	private final double z;

	public Vector2D(double x, double z) {
		this.x = x;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Vector2D && ((Vector2D) other).x == x && ((Vector2D) other).z == z;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 + Double.hashCode(z);
	}
}
