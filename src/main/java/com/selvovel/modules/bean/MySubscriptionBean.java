package com.selvovel.modules.bean;

import java.io.Serializable;

public class MySubscriptionBean implements Serializable {
}
