/*
 * Binds VegModel recipes to rows inflated from recycler_item, filling the title text and loading
 * the image URL with Picasso. insertList supplies the data. Every row's lnr layout gets the
 * SagaActivity as click listener and its position as tag, which that activity reads back to find
 * the tapped recipe.
 */
package com.selvozo.selvozo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SagaAdapter extends RecyclerView.Adapter<SagaAdapter.MyViewHolder> {
    /**
     * Starts empty, so the adapter reports zero rows until insertList is called.
     */
    private List<VegModel> listing = new ArrayList<>();
    private Context context;
    View.OnClickListener clickListener;

    public SagaAdapter(Context context, SagaActivity clickListener) {
        this.context = context;
        this.clickListener=clickListener;
    }
    /**
     * Stores the caller's list by reference without notifying; the caller triggers the redraw
     * itself.
     */
    public void insertList(List<VegModel> listing){
        this.listing=listing;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitile;
        ImageView imgRecip;
        LinearLayout lnr;


        public MyViewHolder(View view) {
            super(view);
            lnr=(LinearLayout) view.findViewById(R.id.lnr);
            txtTitile = (TextView) view.findViewById(R.id.txtTitile);
            imgRecip = (ImageView) view.findViewById(R.id.imgRecip);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {


        holder.txtTitile.setText(listing.get(position).getName_of_recipes());
        Picasso.with(context).load(listing.get(position).getImgpath()).into(holder.imgRecip);
        holder.lnr.setOnClickListener(clickListener);
        // Reset on each bind since recycled holders are reused for other positions, and the click
        // handler relies on this tag.
        holder.lnr.setTag(position);



    }


    @Override
    public int getItemCount() {
        return listing.size();
    }
}
