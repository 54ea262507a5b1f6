/*
 * Keeps an ordered list of card views and serves them to a ViewPager, so each page is one of these
 * stored views rather than one built on demand. instantiateItem attaches the stored card to the
 * container and returns the card itself, which is why isViewFromObject compares by identity. Cards
 * come in through addCard and leave through removeCard, which detaches and reattaches the adapter
 * so the pager rebuilds its pages. The two lookups match cards by the notification bound to each
 * one.
 */
package com.landano.ui.notifications;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.landano.ui.widgets.CardNotificationView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import landano.api.model.Notification;

public class CardNotificationsAdapter extends PagerAdapter {

    /**
     * List order is page order, so a card's index here is its page position.
     */
    private List<CardNotificationView> cards = new ArrayList<>();

    @Inject
    public CardNotificationsAdapter() {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CardNotificationView card = cards.get(position);
        container.addView(cards.get(position));
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(cards.get(position));
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting the card's current index lets the pager move existing pages to their new
        // positions after a data change.
        CardNotificationView card = (CardNotificationView) object;
        return cards.indexOf(card);
    }

    public void addCard(CardNotificationView layout) {
        cards.add(layout);
        // Without this call the pager would not learn that the count has grown.
        this.notifyDataSetChanged();
    }

    public void removeCard(ViewPager pager, CardNotificationView view) {
        // The index is taken before removal so the selection can stay near the removed card.
        int position = cards.indexOf(view);

        // Clearing and resetting the adapter makes the pager drop its existing pages and rebuild
        // them from the shortened list.
        pager.setAdapter(null);
        cards.remove(view);
        pager.setAdapter(this);

        // With cards A, B and C, removing C at index 2 leaves two cards, so the position becomes 1
        // and B is selected.
        if(position == getCount()) {
            // the removed card was the last one, so select the card before it
            --position;
        }

        // Removing the only card gives position 0, count 0 and then -1, so no page is selected.
        if (position >= 0) {
            pager.setCurrentItem(position);
        }
    }

    public boolean hasNotification(Notification notification) {
        for (CardNotificationView cardNotificationView : cards) {
            // Compares with Notification.equals, so an equal notification counts as already
            // present even if it is a different object.
            if (cardNotificationView.boundNotification().equals(notification)) {
                return true;
            }
        }

        return false;
    }

    public CardNotificationView findCardWithNotification(Notification notification) {
        for (CardNotificationView card : cards) {
            if (card.boundNotification().equals(notification)) {
                return card;
            }
        }

        // Returns null when no card holds an equal notification.
        return null;
    }
}
