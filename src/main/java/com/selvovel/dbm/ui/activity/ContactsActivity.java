/*
 * Lists the address-book contacts who have an account, each with a follow button. On start it
 * checks READ_CONTACTS and asks for it if needed. Once the permission is granted, loadFriends
 * posts the address book through uploadContacts with type "1" and fills friends from the answer,
 * which FriendAdapter renders. Each row's button calls changeFollow, which flips is_follow after
 * the server answers and keeps followedIds in step. Leaving through back, or through the title-bar
 * view that onClick routes to onBackPressed, returns followedIds as the result.
 */
package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.HttpError;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ContractEntity;
import com.selvovel.dbm.presenter.impl.BasePresenter;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * "通讯录好友": uploads the phone's address book and lists the contacts that have an account, each
 * with a follow button. Leaving returns RESULT_OK with "data", the user ids followed here, so the
 * recommendations can drop them.
 */
public class ContactsActivity extends BaseActivity {

    /**
     * This request code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CONTACTS = 1;

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    /**
     * Backs the adapter. Each load replaces its contents instead of appending to them.
     */
    private final List<ContractEntity.ContactFriend> friends = new ArrayList<>();
    /**
     * Holds the user ids followed during this visit, with no duplicates. Unfollowing a contact
     * takes its id out again.
     */
    private final ArrayList<String> followedIds = new ArrayList<>();
    private FriendAdapter adapter;

    /**
     * Reads every name and number of the address book and posts them ("contacts" as a JSON list of
     * {name, mobile}) with "type": "0" only stores them and answers the count, "1" also answers
     * the contacts that have an account.
     */
    public static void uploadContacts(Context context, String type, Callback callback) {
        // Without the permission this is an empty list, so the post is still sent with no contacts
        // in it.
        List<Map<String, String>> contacts = readContacts(context);
        // A TreeMap keeps the parameters ordered by key, so "contacts" comes before "type".
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", type);
        params.put("contacts", AppState.jsonUtils.toJson(contacts));
        // Errors are routed through the context only when it implements HttpError; any other
        // context passes null.
        HttpRequest.post(context instanceof HttpError ? (HttpError) context : null, ApiUrls.UPLOAD_CONTACTS, params, callback);
    }

    /**
     * Returns one entry per phone row, so a contact with two numbers yields two entries with the
     * same name. It does not ask for the permission; it only returns an empty list when the
     * permission is missing.
     */
    static List<Map<String, String>> readContacts(Context context) {
        List<Map<String, String>> contacts = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The order of this projection fixes the column indices read below: 0 is the name and
            // 1 is the number.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            // A null cursor ends the loop at once and gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Rows without a number are skipped.
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                Map<String, String> contact = new HashMap<>();
                contact.put("name", cursor.getString(0));
                // digits only: "138 1234-5678" is sent as 13812345678
                contact.put("mobile", number.replaceAll("[^0-9]", ""));
                contacts.add(contact);
            }
        } catch (Exception e) {
            // an unreadable address book uploads nothing
        } finally {
            // The cursor is closed here, in finally, so it is also closed after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dbm_activity_contacts;
    }

    @Override
    public void afterInjectView(View view) {
        ((TextView) findViewById(R.id.e4)).setText("通讯录好友");
        // Clicks on this view are handled in onClick as a back press.
        findViewById(R.id.j6).setOnClickListener(this);
        tvEmpty = (TextView) findViewById(R.id.tv_contacts_empty);
        recyclerView = (RecyclerView) findViewById(R.id.r);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendAdapter();
        recyclerView.setAdapter(adapter);
        // If the permission is already granted the list loads at once; otherwise the permission
        // result decides.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadFriends();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // An empty grantResults array, as when the request is interrupted, counts as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadFriends();
            } else {
                ToastUtils.show("请允许读取通讯录");
                showEmpty("未授权读取通讯录");
            }
        }
    }

    private void loadFriends() {
        // Type "1" makes the answer carry the contacts that have an account, not just a count.
        uploadContacts(this, "1", new SimpleCacheCallback<ContractEntity>() {
            @Override
            protected void onData(int code, ContractEntity entity, String msg) {
                // Clearing first keeps a second load from duplicating rows. A null entity or list
                // leaves the screen showing its empty text.
                friends.clear();
                if (entity != null && entity.list != null) {
                    friends.addAll(entity.list);
                }
                // The whole list is redrawn because every row may have changed.
                adapter.notifyDataSetChanged();
                if (friends.isEmpty()) {
                    showEmpty("通讯录中还没有好友");
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showEmpty(String text) {
        tvEmpty.setText(text);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /** Follows (or unfollows) one contact: "user_id", "type" 1 follow / 0 unfollow. */
    private void changeFollow(final ContractEntity.ContactFriend friend, final int position) {
        // The target state is the opposite of the current one: is_follow 1 becomes 0 (unfollow),
        // and any other value becomes 1 (follow).
        final int follow = friend.is_follow == 1 ? 0 : 1;
        BasePresenter.postFollow(this, follow, friend.user_id, new SimpleCacheCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) {
                // The state changes only after the server answers, so the button keeps its old
                // label until then.
                friend.is_follow = follow;
                if (follow == 1) {
                    // For example, follow, unfollow, then follow the same contact leaves its id in
                    // the list exactly once.
                    if (!followedIds.contains(friend.user_id)) {
                        followedIds.add(friend.user_id);
                    }
                } else {
                    followedIds.remove(friend.user_id);
                }
                // Only this row is redrawn, so its label switches between 已关注 and 关注.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.j6) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set every time the screen is left this way, even when followedIds is
        // empty.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", followedIds));
        super.onBackPressed();
    }

    class FriendAdapter extends RecyclerView.Adapter<FriendHolder> {

        @Override
        public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dbm_item_contact_friend, parent, false));
        }

        @Override
        public void onBindViewHolder(final FriendHolder holder, int position) {
            final ContractEntity.ContactFriend friend = friends.get(position);
            holder.name.setText(friend.nickname);
            // The description stays blank when the contact has no name in the address book.
            holder.desc.setText(TextUtils.isEmpty(friend.contact_name) ? "" : "通讯录好友：" + friend.contact_name);
            holder.follow.setText(friend.is_follow == 1 ? "已关注" : "关注");
            if (!TextUtils.isEmpty(friend.avatar)) {
                Glide.with(ContactsActivity.this).load(friend.avatar).into(holder.avatar);
            } else {
                // Loading null makes Glide clear the view, so a recycled row does not keep the
                // previous contact's avatar.
                Glide.with(ContactsActivity.this).load((String) null).into(holder.avatar);
            }
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than when the row was
                    // bound, since the rows may have moved since then.
                    changeFollow(friend, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows friends, so it is zero until the first load answers.
            return friends.size();
        }
    }

    /**
     * Holds the four views of a row, looked up once when the holder is created.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView desc;
        final Button follow;

        FriendHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_contact_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_contact_name);
            desc = (TextView) itemView.findViewById(R.id.tv_contact_desc);
            follow = (Button) itemView.findViewById(R.id.btn_contact_follow);
        }
    }
}
