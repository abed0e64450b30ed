package com.selvovel.modules.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {
}
