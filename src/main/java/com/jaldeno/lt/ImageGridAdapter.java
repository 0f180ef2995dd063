/*
 * Feeds a grid one FlipImageView per entry in the game's cards, each showing the bitmap the game
 * gives for that position.
 */
package com.jaldeno.lt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class ImageGridAdapter extends BaseAdapter {
   final ABCGame game;

   public ImageGridAdapter(ABCGame abcgame) {
      super();
      game = abcgame;
   }

   @Override
   public final int getCount() {
      return game.cards.length;
   }

   @Override
   public final Object getItem(int i) {
      return null;
   }

   @Override
   public final long getItemId(int i) {
      return 0L;
   }

   @Override
   public final View getView(int i, View view, ViewGroup viewgroup) {
      FlipImageView flipimageview = (FlipImageView)view;
      // Only new cells get set up; recycled views keep their earlier padding and disabled
      // animation.
      if(view == null) {
         flipimageview = new FlipImageView(game);
         flipimageview.disableAnimation();
         flipimageview.setPadding(5, 5, 5, 5);
         flipimageview.setAdjustViewBounds(true);
      }
      // Set on each call, since a recycled view may show another card.
      flipimageview.setImageBitmap(game.getCardBitmap(i));
      return flipimageview;
   }
}
