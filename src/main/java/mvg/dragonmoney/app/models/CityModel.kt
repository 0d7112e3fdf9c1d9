/*
 * Lets UI code use the city response model as its city type.
 */
package mvg.dragonmoney.app.models

import mvg.dragonmoney.app.data.models.http.CityResponseModel

typealias CityModel = CityResponseModel
