/*
 * Turns the stored message list into groups, one NotifyMessageList per package, in the order each
 * package first appears. Each group's messages are sorted newest first. It emits the whole list of
 * groups as a single item and then completes, serving NotifyStoreImpl.observeMessageGroups.
 */
package app.notify.core;

import android.text.TextUtils;

import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageGroupEmitter implements io.reactivex.FlowableOnSubscribe<List<NotifyMessageList>> {

    public final NotifyStoreImpl store;

    public MessageGroupEmitter(NotifyStoreImpl store) {
        this.store = store;
    }

    @Override
    public void subscribe(final io.reactivex.FlowableEmitter<List<NotifyMessageList>> emitter) throws Exception {
        List<NotifyMessageList> groupItems = new ArrayList<>();

        List<String> alreadyDonePackages = new ArrayList<>();

        List<NotifyMessage> notifyMessages = store.loadMessageList().getMessages();


        for (int i = 0; i < notifyMessages.size(); i++) {
            String packageName = notifyMessages.get(i).getPackageName();

            // A package that already has a group is skipped, so its later messages never create a
            // second group; packages A, B, A give the groups A and B.
            if (alreadyDonePackages.contains(packageName)) {
                continue;
            }

            alreadyDonePackages.add(packageName);

            NotifyMessageList.NotifyMessageGroupBuilder builder = new NotifyMessageList.NotifyMessageGroupBuilder();
            List<NotifyMessage> newMessages = new ArrayList<>();

            // Rescans the full list for each new package, gathering all of its messages wherever
            // they sit, so the cost grows with the square of the message count.
            for (int j = 0; j < notifyMessages.size(); j++) {
                NotifyMessage notification = notifyMessages.get(j);
                // TextUtils.equals also matches when both package names are null.
                if (TextUtils.equals(packageName, notification.getPackageName())) {
                    newMessages.add(notification);
                }
            }

            if (newMessages.size() > 0) {
                Collections.sort(newMessages, new MessageGroupComparator(this));
                builder.setPackageName(packageName);
                builder.setMessages(newMessages);
                groupItems.add(builder.build());
            }
        }

        // Emits even when there are no messages, as a single empty list.
        emitter.onNext(groupItems);
        emitter.onComplete();
    }
}
