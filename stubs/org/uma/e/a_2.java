// Stand-in for the maker's utility library list slot under its second name (see org.uma.model.Resource).
package org.uma.e;

public class a_2<T> extends org.uma.model.Resource<T> {
    public a_2(int type) {
        super(type);
    }
}
