/* Stand-in for WorldGuard's Flag: a region setting of type T. */
package com.sk89q.worldguard.protection.flags;

public abstract class Flag<T> {
}
