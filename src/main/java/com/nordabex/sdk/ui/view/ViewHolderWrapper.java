/*
 * Caller-supplied view holder factory with the create and bind steps of a RecyclerView adapter,
 * stored as a header or footer wrapper.
 */
package com.nordabex.sdk.ui.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderWrapper {

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);
}
