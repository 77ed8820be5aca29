package com.ch.changhai.adapter;

/**
 * The residents' activities page (ResidentFragment) declares a field of this type and never uses
 * it; the list itself is shown through ResidentAdapter. Nothing of it is called.
 */
public class ActivityAdapter {
}
