/*
 * Stand-in for the Baidu game SDK: the listener every SDK call answers through.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
