// Stand-in for the Smaato SDK's request settings: a(space id), b(publisher id), a(size).
package com.smaato.soma;

public class AdSettings {
    private int adSpaceId;
    private int publisherId;
    private c_2 dimension = c_2.DEFAULT;

    public void a(int id) {
        adSpaceId = id;
    }

    public void b(int id) {
        publisherId = id;
    }

    public void a(c_2 size) {
        dimension = size;
    }
}
