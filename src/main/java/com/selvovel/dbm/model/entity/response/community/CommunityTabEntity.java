package com.selvovel.dbm.model.entity.response.community;

import java.io.Serializable;

/** A tab of the word-of-mouth lists: its id (the list's filter) and its name. */
public class CommunityTabEntity implements Serializable {
    public String id;
    public String tab_name;
}
