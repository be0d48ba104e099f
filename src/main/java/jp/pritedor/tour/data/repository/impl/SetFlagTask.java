package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.definition.Definitions;

/**
 * Marks one goods as sold out.
 */
final class SetFlagTask implements a.a.k<Definitions.ResultCode> {
    private final GoodsSyncRepository owner;
    private final String goodsId;

    SetFlagTask(GoodsSyncRepository owner, String goodsId) {
        this.owner = owner;
        this.goodsId = goodsId;
    }

    @Override
    public final void a(a.a.i<Definitions.ResultCode> emitter) {
        GoodsSyncRepository repository = this.owner;
        String goodsId = this.goodsId;

        Definitions.ResultCode resultCode;
        try {
            repository.database.goodsUpdate()
                    .whereGoodsId(goodsId)
                    .soldoutFlag(true)
                    .execute();
            resultCode = Definitions.ResultCode.Success;
            // Failures never reach the subscriber as an error; any exception becomes
            // InternalError.
            emitter.a(resultCode);
        } catch (Exception e) {
            resultCode = Definitions.ResultCode.InternalError;
            emitter.a(resultCode);
        }
    }

}
