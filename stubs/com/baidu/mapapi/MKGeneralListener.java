// Stand-in for the Baidu map SDK's general-event listener type (com.baidu.mapapi.MKGeneralListener), the
// parameter type of BMapManager.init; the app passes null.
package com.baidu.mapapi;

public interface MKGeneralListener {
}
