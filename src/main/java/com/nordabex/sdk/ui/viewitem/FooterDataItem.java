/*
 * Adds no members and only inherits the night-mode and landscape flags from BaseItem.
 */
package com.nordabex.sdk.ui.viewitem;

public class FooterDataItem extends BaseItem {
}
