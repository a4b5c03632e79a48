/*
 * Fills one channel row. It shows the name, the programme title, the minutes left and a two-part
 * progress bar whose weights add up to 100. The filled part gets a colour chosen from the
 * channel's view state, and the unfilled part gets the same colour at half the alpha. bind is
 * called on every getView, so each call must reset every view, including the empty texts for
 * channels without EPG.
 */
package com.eltaza.SchoenerFernsehen2.guide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.stream.ColorValue;
import com.eltaza.SchoenerFernsehen2.stream.ThemeColors;

import java.util.Calendar;
import java.util.Locale;

public final class ChannelRowHolder
{
 private TextView channelNameView = null;
 private TextView programTitleView = null;
 private TextView timeLeftView = null;
 private View progressView = null;
 private View antiProgressView = null;

 ChannelRowHolder(View row)
  {
   this.channelNameView = (TextView)row.findViewById(R.id.channel_name);
   this.programTitleView = (TextView)row.findViewById(R.id.program_title);
   this.timeLeftView = (TextView)row.findViewById(R.id.time_left);
   this.progressView = row.findViewById(R.id.show_progress);
   this.antiProgressView = row.findViewById(R.id.show_anti_progress);
  }

 private void applyColors(ViewGroup view, ColorValue color)
  {
   int alpha = color.alpha;
   // The unfilled part uses half the alpha, so 200 becomes 100 after integer division.
   int antiAlpha = color.alpha / 2;

   // the gradient is loaded but not used
   view.getContext().getResources().getDrawable(R.drawable.channel_grad);

   LayerDrawable background = (LayerDrawable)this.progressView.getBackground();
   ColorDrawable coverlayDrawable = new ColorDrawable(Color.argb(alpha, color.red, color.green, color.blue));
   this.antiProgressView.setBackgroundColor(Color.argb(antiAlpha, color.red, color.green, color.blue));

   // Replaces the coverlay layer inside the progress view's layered background. The layout's
   // background must therefore be a LayerDrawable that has that id.
   background.setDrawableByLayerId(R.id.coverlay, coverlayDrawable);

   this.progressView.setBackgroundDrawable(background);
  }

 final void bind(Channel channel, int itemHeight, ThemeColors themeColors)
  {
   ViewGroup row = (ViewGroup)this.programTitleView.getParent();
   this.channelNameView.setText(channel.getChannelName());

   int progressPercent = 0;

   if (channel.hasEpg()) // Has EPG
    {
     this.programTitleView.setText(channel.getInfo().getTitle());
     this.timeLeftView.setText(String.valueOf(channel.getRemainingMinutes()) + "m");
     long programTime = channel.getInfo().getEndMillis() - channel.getInfo().getStartMillis();     
     Calendar cal = Calendar.getInstance(Locale.GERMANY);
     long elapsed = cal.getTimeInMillis() - channel.getInfo().getStartMillis();
     // The elapsed share of the programme is rounded up. With a one-hour programme and 15 minutes
     // elapsed, 900,000 / 3,600,000 × 100 gives 25.
     progressPercent = (int)Math.ceil(((float)elapsed / (float)programTime) * (float)100);
    }
   else // No EPG data
    {
     this.programTitleView.setText("");
     this.timeLeftView.setText("");
    }
    
   if (channel.isSelected())
    row.setBackgroundResource(R.drawable.channel_selected);
   else
    row.setBackgroundResource(R.drawable.channel_unselected);

   LinearLayout.LayoutParams lp;

   lp = (LinearLayout.LayoutParams)this.progressView.getLayoutParams();
   // The weights split the bar between the two views. A progress of 25 gives weights of 25 and 75,
   // and a channel without EPG gives 0 and 100.
   lp.weight = progressPercent;
   this.progressView.setLayoutParams(lp);

   lp = (LinearLayout.LayoutParams)this.antiProgressView.getLayoutParams();
   lp.weight = 100 - progressPercent;
   this.antiProgressView.setLayoutParams(lp);

   // NOT_WATCHED, OFF and any other state use the unmonitored colour.
   switch (channel.getStatus())
    {
     case NOT_WATCHED:
     case OFF:
     default:
      this.applyColors(row, themeColors.getUnmonitoredColor());
      break;

     case ADVERTS:
      this.applyColors(row, themeColors.getAdvertColor());
      break;

     case PROGRAM:
      this.applyColors(row, themeColors.getProgramColor());
      break;
    }

   ViewGroup progressBars = (ViewGroup)this.progressView.getParent();
   // The parent of the progress views must sit inside a RelativeLayout, because it is given
   // RelativeLayout params with the full width and the adapter's row height.
   progressBars.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
   // Setting a background drawable can change a view's padding, so the padding is reset to zero
   // after the background is set.
   row.setPadding(0, 0, 0, 0);
  }
}
