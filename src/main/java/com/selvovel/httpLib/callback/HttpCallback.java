package com.selvovel.httpLib.callback;

/**
 * 描述:业务层使用的请求回调类型(StringCallback 即是一种),可直接交给 RequestManager
 */
public abstract class HttpCallback extends Callback2 {
}
