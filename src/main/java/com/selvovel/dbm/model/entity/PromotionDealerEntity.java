package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.ReducePriceEntity;

import java.util.List;

/** One page of a model's promoted dealer cars. */
public class PromotionDealerEntity {
    public List<ReducePriceEntity.ReducePriceCar> list;
}
