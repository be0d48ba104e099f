/*
 * Orders Information items newest first by insertDate, through one shared instance.
 */
package jp.pritedor.tour.data.repository.impl;

import java.util.Comparator;

import jp.pritedor.tour.data.dao.Information;

final class InformationDateComparator implements Comparator {
    static final Comparator byDate = new InformationDateComparator();

    private InformationDateComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Information info1 = (Information) first;
        Information info2 = (Information) second;
        // The arguments are swapped to sort in descending order. With insert dates 5 and 9,
        // compare returns a positive number, so the item dated 9 sorts first.
        return Long.compare(info2.insertDate, info1.insertDate);
    }
}
