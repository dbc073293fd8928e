/*
 * Declares the two frame modes, FIT and FILL; no logic here.
 */
package com.jeffmony.media;

public enum FrameType {
  FIT,
  FILL
}
