package com.selvovel.dbm.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to the address-book upload: how many contacts have an account, and (when asked for) the
 * list of them.
 */
public class ContractEntity implements Serializable {
    /** Number of contacts that have an account. */
    public String total_address_num;
    public List<ContactFriend> list;

    public static class ContactFriend implements Serializable {
        public String user_id;
        public String nickname;
        public String avatar;
        /** The name the contact has in the phone's address book. */
        public String contact_name;
        /** 1 = already followed. */
        public int is_follow;
    }
}
