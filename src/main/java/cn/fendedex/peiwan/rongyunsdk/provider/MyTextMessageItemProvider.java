/*
 * Subclasses the RongCloud text message provider. Its bindView only calls the superclass, so text
 * messages render exactly as the library renders them.
 */
package cn.fendedex.peiwan.rongyunsdk.provider;

import android.view.View;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

public class MyTextMessageItemProvider extends TextMessageItemProvider {

    @Override
    public void bindView(View view, int position, TextMessage data, UIMessage uIMessage) {
        super.bindView(view, position, data, uIMessage);
    }

}
