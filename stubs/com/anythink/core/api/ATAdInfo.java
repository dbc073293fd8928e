/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.core.api;

/**
 * Stand-in for TopOn's (anythink) ATAdInfo: the shown ad's details, which the app does not read.
 */
public class ATAdInfo {
}
