/*
 * Brand values as a Domain type, produced by Brand.asDomain.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import ir.dorbenor.core.data.model.Domain

data class BrandModel(
  val id: String,
  val logo: String,
  val name: String,
  val slug: String
) : Domain
