/*
 * Declares argument-less save and load operations; implementers hold their own state.
 */
package com.ch.changhai.vo;

public interface ISave {
	public abstract void save();
	public abstract void load();
}
