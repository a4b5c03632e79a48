/*
 * Adapts a list of Channel objects to rows of the channel_row_eff layout. Each row keeps a
 * ChannelRowHolder in its tag, so reused rows skip the view lookups. All binding is delegated to
 * the holder, together with the row height and theme colours.
 */
package com.eltaza.SchoenerFernsehen2.guide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.stream.ThemeColors;

import java.util.ArrayList;

public final class ChannelAdapter extends ArrayAdapter
{
 int itemHeight = 59;
 private ThemeColors themeColors = null;
 private Activity activity;

 public ChannelAdapter(Activity activity, ArrayList list)
  {
   super(activity, R.layout.channel_row_eff, R.id.channel_name, list);
   this.activity = activity;
   // getDimension returns pixels as a float, and the cast truncates any fraction.
   this.itemHeight = (int)(this.activity.getResources().getDimension(R.dimen.channel_row_height));
   this.themeColors = new ThemeColors(this.activity);
  }

 @Override
 public final View getView(int position, View convertView, ViewGroup parent)
  {
   View row = convertView;
   ChannelRowHolder holder = null;

   // A null convertView means no recycled row is available, so a new row is inflated and given its
   // holder.
   if (row == null)
    {
     LayoutInflater inflater = LayoutInflater.from(activity);
     row = inflater.inflate(R.layout.channel_row_eff, null);
     holder = new ChannelRowHolder(row);
     row.setTag(holder);
    }
   else
    holder = (ChannelRowHolder)row.getTag();

   Channel channel = (Channel)getItem(position);
   holder.bind(channel, itemHeight, this.themeColors);

   return row;
  }
}
