/*
 * Builds a single lookup table, filled once when the class is initialized, that maps sector names
 * to display names. The static block creates one kotlin Pair per sector, gathers them into an
 * array and hands that array to Kotlin's hashMapOf, which stores each pair's first element as the
 * key and its second as the value. There are no methods: callers read the public static map
 * directly. Because the field is a raw HashMap, callers get Object keys and values and must cast
 * them to String.
 */
package app.currency;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it is never instantiated. Its only state
 * is the shared map, which the JVM initializes once, before the field is first accessed, under the
 * language's class-initialization locking.
 */
public abstract class SectorCatalog {

    // Sector names in English paired with their Russian display names
    public static final HashMap sectors;


    static {
        // The English first element of each pair becomes the map key and the Russian second
        // element becomes the value, so the map offers no lookup by display name. Callers must
        // match keys character for character, and capitalization is not uniform. "Road
        // transportation", "Ferrous metals" and "IT equipment" must be written exactly as here, so
        // get("Road Transportation") finds nothing and returns null, as HashMap does for any
        // absent key.
        Pair agriculture = new Pair("Agriculture", "АПК и сельское хозяйство"),
                aircraftProductionAndDefense = new Pair("Aircraft Production and Defense", "Производство летательных аппаратов и вооружения"),
                airTransportation = new Pair("Air Transportation", "Воздушный транспорт"),
                apparel = new Pair("Apparel", "Изготовление одежды и аксессуаров"),
                banks = new Pair("Banks", "Банки"),
                buildingMaterials = new Pair("Building Materials", "Производство строительных материалов"),
                casinosAndGambling = new Pair("Casinos and Gambling", "Игорный бизнес"),
                chemicalAndPetrochemicalIndustry = new Pair("Chemical and petrochemical industry", "Химическая и нефтехимическая промышленность"),
                coalMining = new Pair("Coal Mining", "Добыча угля"),
                communicationServices = new Pair("Communication Services", "Связь и телекоммуникация"),
                consumerAndCommercialServices = new Pair("Consumer and Commercial Services", "Персональные и коммерческие услуги"),
                courierAndDeliveryServices = new Pair("Courier and Delivery services", "Почтовая и курьерская служба"),
                domesticAndCommercialConstruction = new Pair("Domestic and Commercial Construction", "Строительство зданий"),
                domesticAppliances = new Pair("Domestic Appliances", "Бытовая техника"),
                education = new Pair("Education", "Образование"),
                entertainmentAndLeisure = new Pair("Entertainment and Leisure", "Развлечение и досуг"),
                equipmentAndServicesForOilAndGasExtraction = new Pair("Equipment and Services for Oil and Gas Extraction", "Оборудование и услуги для добычи нефти и газа"),
                ferrousMetals = new Pair("Ferrous metals", "Черная металлургия"),
                fertilizers = new Pair("Fertilizers", "Удобрения"),
                financialMarkets = new Pair("Financial Markets", "Финансовые рынки"),
                fmcgRetail = new Pair("FMCG-Retail", "FMCG ретейл"),
                foodAndBeverageProduction = new Pair("Food and Beverage Production", "Производство продуктов и напитков"),
                governmentAgencies = new Pair("Government Agencies", "Институты развития и государственные агентства"),
                holdingCompanies = new Pair("Holding Companies", "Холдинги"),
                hotelsAndLodging = new Pair("Hotels and Lodging", "Гостиницы и временное проживание"),
                infrastructureAndSpecialConstruction = new Pair("Infrastructure and Special Construction", "Строительство сооружений"),
                insuranceAndReinsurance = new Pair("Insurance and Reinsurance", "Страхование и перестрахование"),
                itEquipment = new Pair("IT equipment", "Компьютеры, периферия и комплектующие"),
                itServicesAndComputerProgramming = new Pair("IT Services and Computer Programming", "ИТ сервисы и программное обеспечение"),
                leasingAndRental = new Pair("Leasing and Rental", "Лизинг и аренда"),
                manufactureOfMiscellaneousConsumerGoods = new Pair("Manufacture of Miscellaneous Consumer Goods", "Товары длительного пользования"),
                marineTransportation = new Pair("Marine Transportation", "Водный транспорт"),
                media = new Pair("Media", "Медиа"),
                medicalDevices = new Pair("Medical Devices", "Медицинское оборудование"),
                medicalServices = new Pair("Medical Services", "Медицинские услуги"),
                microfinance = new Pair("Microfinance", "Микрофинансирование"),
                miningOther = new Pair("Mining: Other", "Добыча прочих полезных ископаемых"),
                miscellaneousConstruction = new Pair("Miscellaneous Construction", "Прочее строительство"),
                miscellaneousHealthcare = new Pair("Miscellaneous Healthcare: Products and Services", "Прочие медицинские товары и услуги"),
                miscellaneousMachinery = new Pair("Miscellaneous Machinery and Industrial Equipment", "Прочее машиностроение и приборостроение"),
                miscellaneousTransportationServices = new Pair("Miscellaneous Transportation Services", "Прочие транспортные услуги"),
                miscellaneousWholesaleAndRetailTrade = new Pair("Miscellaneous Wholesale and Retail Trade", "Прочая оптовая и розничная торговля"),
                motorVehicleProduction = new Pair("Motor Vehicle Production", "Производство автотранспорта"),
                nonFerrousMetals = new Pair("Non-ferrous metals", "Цветная металлургия"),
                oilAndGasExtractionAndRefining = new Pair("Oil and Gas Extraction and Refining", "Нефтегазовая отрасль"),
                onlineRetail = new Pair("Online Retail", "Онлайн-ретейл"),
                otherFinancialInstitutions = new Pair("Other Financial Institutions", "Прочие финансовые институты"),
                otherSectors = new Pair("Other sectors", "Другие отрасли"),
                packaging = new Pair("Packaging", "Тара и упаковка"),
                personalCareAndHouseholdGoods = new Pair("Personal Care and Household Goods", "Средства для гигиены и хозтовары"),
                pharmaceuticalPreparationAndBiotechnology = new Pair("Pharmaceutical Preparation and Biotechnology", "Производство лекарств и биотехнологии"),
                pipelines = new Pair("Pipelines", "Трубопроводный транспорт"),
                power = new Pair("Power", "Электроэнергетика"),
                preciousMetalMining = new Pair("Precious Metal Mining", "Добыча драгоценных металлов"),
                professionalServices = new Pair("Professional Services", "Профессиональные услуги"),
                pulpPaperAndWood = new Pair("Pulp, Paper and Wood", "Целлюлозно-бумажная и деревообрабатывающая"),
                railroadTransportation = new Pair("Railroad Transportation", "Железнодорожный транспорт"),
                realEstateInvestmentAndServices = new Pair("Real Estate Investment and Services", "Недвижимость и фонды недвижимости"),
                restaurantsAndBars = new Pair("Restaurants and Bars", "Общественное питание"),
                roadTransportation = new Pair("Road transportation", "Перевозки сухопутным транспортом"),
                semiconductors = new Pair("Semiconductors", "Полупроводники"),
                specialtyRetailers = new Pair("Specialty Retailers", "Специализированная розничная торговля"),
                telecommunicationEquipment = new Pair("Telecommunication Equipment", "Телекоммуникационное оборудование"),
                tobacco = new Pair("Tobacco", "Табак"),
                transportationSupportActivities = new Pair("Transportation Support Activities", "Вспомогательная транспортная деятельность"),
                wholesaleTrade = new Pair("Wholesale Trade", "Оптовая торговля");
        // Only pairs listed in this array reach the map. A Pair declared above but left out here
        // is silently dropped, so adding a sector means editing both places. The array holds 66
        // entries in alphabetical order of their keys, but that order is lost once they go into
        // the HashMap.
        Pair [] allValues = new Pair [] {
                agriculture, aircraftProductionAndDefense, airTransportation, apparel, banks, buildingMaterials, casinosAndGambling,
                chemicalAndPetrochemicalIndustry, coalMining, communicationServices, consumerAndCommercialServices,
                courierAndDeliveryServices, domesticAndCommercialConstruction, domesticAppliances, education, entertainmentAndLeisure,
                equipmentAndServicesForOilAndGasExtraction, ferrousMetals, fertilizers, financialMarkets, fmcgRetail, foodAndBeverageProduction,
                governmentAgencies, holdingCompanies, hotelsAndLodging, infrastructureAndSpecialConstruction, insuranceAndReinsurance,
                itEquipment, itServicesAndComputerProgramming, leasingAndRental, manufactureOfMiscellaneousConsumerGoods, marineTransportation,
                media, medicalDevices, medicalServices, microfinance, miningOther, miscellaneousConstruction, miscellaneousHealthcare,
                miscellaneousMachinery, miscellaneousTransportationServices, miscellaneousWholesaleAndRetailTrade, motorVehicleProduction,
                nonFerrousMetals, oilAndGasExtractionAndRefining, onlineRetail, otherFinancialInstitutions, otherSectors, packaging,
                personalCareAndHouseholdGoods, pharmaceuticalPreparationAndBiotechnology, pipelines, power, preciousMetalMining,
                professionalServices, pulpPaperAndWood, railroadTransportation, realEstateInvestmentAndServices, restaurantsAndBars,
                roadTransportation, semiconductors, specialtyRetailers, telecommunicationEquipment, tobacco, transportationSupportActivities,
                wholesaleTrade};
        // hashMapOf creates a new HashMap and puts the pairs in array order. If two pairs ever
        // shared a key, the later value would replace the earlier one and the map would hold fewer
        // entries than the array; with the current distinct keys it holds all 66. Iterating the
        // result follows hash order, not the alphabetical order above, so any list shown to users
        // in sorted order must be sorted by the caller. This single assignment is what lets the
        // field be final.
        sectors = MapsKt.hashMapOf(allValues);
    }

}
