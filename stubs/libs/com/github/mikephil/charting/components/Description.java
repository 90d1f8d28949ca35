// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description label; it has no text here, so only its on/off switch matters. */
public class Description extends ComponentBase {
}
