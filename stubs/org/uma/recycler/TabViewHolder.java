// Stand-in for the maker's utility library tab slot holder (a list slot, see org.uma.model.Resource).
package org.uma.recycler;

public class TabViewHolder<T> extends org.uma.e.a_2<T> {
    public TabViewHolder(int type) {
        super(type);
    }
}
