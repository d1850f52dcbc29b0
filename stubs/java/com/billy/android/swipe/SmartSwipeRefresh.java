// Stand-in for com.billy.android.swipe.SmartSwipeRefresh: the app only declares fields of this type and never calls it.
package com.billy.android.swipe;

public class SmartSwipeRefresh {
}
