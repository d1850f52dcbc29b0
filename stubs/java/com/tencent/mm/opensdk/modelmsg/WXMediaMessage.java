// Stand-in for com.tencent.mm.opensdk.modelmsg.WXMediaMessage: a shared message (media object, title, thumbnail).
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
