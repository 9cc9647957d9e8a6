/*
 * Binds a list of ApplicationInformation entries to list rows inflated from launchedappitemdtls,
 * each showing a description, a name and a logo decoded from bytes. Rows are recycled through a
 * ViewHolder kept in the row's tag, so the three findViewById lookups run only when a row is first
 * inflated. Tapping any of the three views calls goToAppLink with that row's position, which opens
 * the entry's store URL with an ACTION_VIEW intent started from the constructor's context. The
 * list is held by reference, so getCount, getItem and getView always read its current contents.
 */
package com.selvavan.ganeshpuja.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.libr.libraryforotherappsdata.services.ApplicationInformation;
import com.selvavan.ganeshpuja.android.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class LauchedApplicationListAdapter extends BaseAdapter {

  /**
   * Caches the child views of one inflated row; a field is null when the layout has no view with
   * that id, which is why getView checks each one before use.
   */
  public static class ViewHolder {
    public TextView description;
    public TextView textViewName;
    public ImageView imageviewLogopath;
  }
  Context appContext;
  /**
   * Backing list; its size and order define the rows, and a row's position is also the index used
   * to open its link.
   */
  List<ApplicationInformation> launchedAppDtls;


  public LauchedApplicationListAdapter(Context appContext, List<ApplicationInformation> launchedAppDtls) {
    this.appContext = appContext;
    this.launchedAppDtls = launchedAppDtls;
  }

  @Override
  public int getCount() {
    return launchedAppDtls.size();

  }

  @Override
  public Object getItem(int position) {
    return launchedAppDtls.get(position);

  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id follows the slot, not the entry, if the list is
    // reordered.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View vi = convertView;
    ViewHolder viewHolder;
    // A null convertView means a new row: inflate with attachToRoot false so the ListView adds it
    // itself, then store the holder in the tag for later reuse.
    if (vi == null) {
      LayoutInflater vi2 = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      vi = vi2.inflate(R.layout.launchedappitemdtls, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.description = vi.findViewById(R.id.appDesc);
      viewHolder.textViewName = vi.findViewById(R.id.appName);
      viewHolder.imageviewLogopath = vi.findViewById(R.id.appLogo);

      vi.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) vi.getTag();
    }
    if (viewHolder.description != null) {
      // String.valueOf converts whatever type getDesc returns into text for the TextView.
      viewHolder.description.setText(String.valueOf(launchedAppDtls.get(position).getDesc()));
      // A new listener is set on every bind, so a recycled row's view always opens the entry now
      // at this position, not the one it showed before.
      viewHolder.description.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          goToAppLink(position);
        }
      });

    }


    if (viewHolder.textViewName != null) {
      viewHolder.textViewName.setText(launchedAppDtls.get(position).getName());
      viewHolder.textViewName.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          goToAppLink(position);
        }
      });
    }

    Bitmap btMap = null;
    if(launchedAppDtls!=null){
      // The logo bytes are wrapped in a stream so BitmapFactory can decode them in memory.
      btMap =  BitmapFactory.decodeStream(new ByteArrayInputStream( launchedAppDtls.get(position).getLogo_path_image()));
    }

    // decodeStream returns null for bytes it cannot read. The image view is then cleared, so a
    // recycled row shows no logo of the entry it showed before.
    if (viewHolder.imageviewLogopath != null) {
      if (btMap != null) {
        viewHolder.imageviewLogopath.setImageBitmap(btMap);
      } else {
        viewHolder.imageviewLogopath.setImageDrawable(null);
      }

      // The logo view gets the same click target as the name and description, so the whole row
      // leads to one link.
      viewHolder.imageviewLogopath.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          goToAppLink(position);
        }
      });
    }

    return vi;

  }

  /**
   * Does nothing when the list, the entry or the context is null; otherwise parses the entry's URL
   * and lets the system choose an activity to view it.
   */
  private void goToAppLink(int position){
    ApplicationInformation appInfo = null;
    if (launchedAppDtls != null) {
      appInfo = launchedAppDtls.get(position);
    }
    if (appInfo != null && appContext != null) {
        String link = appInfo.getGoogle_play_url();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        appContext.startActivity(intent);
    }
  }
}
