/*
 * Pairs a ResultCode with the stored DictionaryEntity rows. The list is kept by reference and is
 * not checked for null or emptiness.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.DictionaryEntity;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The stored Smart AR dictionaries.
 */
public final class WalkthroughInfo {
    public ResultCode status;
    public List<DictionaryEntity> dictionaries;

    public WalkthroughInfo(ResultCode status, List<DictionaryEntity> dictionaries) {
        this.status = status;
        this.dictionaries = dictionaries;
    }
}
