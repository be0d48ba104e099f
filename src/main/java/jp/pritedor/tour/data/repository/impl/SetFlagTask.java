/*
 * Sets the sold-out flag on the goods row with the given id. The Single never fails: a thrown
 * exception becomes InternalError. The update count is not checked, so an id that matches no row
 * still yields Success.
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.definition.Definitions;

final class SetFlagTask implements SingleOnSubscribe<Definitions.ResultCode> {
    private final GoodsSyncRepository owner;
    private final String goodsId;

    SetFlagTask(GoodsSyncRepository owner, String goodsId) {
        this.owner = owner;
        this.goodsId = goodsId;
    }

    @Override
    public final void subscribe(SingleEmitter<Definitions.ResultCode> emitter) {

        Definitions.ResultCode resultCode;
        try {
            owner.database.goodsUpdate()
                    .whereGoodsId(goodsId)
                    .soldoutFlag(true)
                    .execute();
            resultCode = Definitions.ResultCode.Success;
            emitter.onSuccess(resultCode);
        } catch (Exception e) {
            resultCode = Definitions.ResultCode.InternalError;
            emitter.onSuccess(resultCode);
        }
    }

}
