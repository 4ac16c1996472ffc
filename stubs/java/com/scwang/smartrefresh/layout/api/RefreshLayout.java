// Replaces SmartRefreshLayout 1.0.x's RefreshLayout interface: the type handed to the listener; the project
// calls none of its members. Working replacement.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
