// Replaces RongCloud IMKit's io.rong.imkit.manager.IUnReadMessageObserver: working replacement
// (called by RongIM with the unread total of the observed conversation types).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {

    void onCountChanged(int count);
}
