/*
 * Lists two color profiles, sRGB and Display P3.
 */
package unnamed;

public enum ColorProfile {
  SRGB,
  DISPLAY_P3,
}
