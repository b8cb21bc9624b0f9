package com.fenraria.tastyedelegate.model;

/**
 * One order of the driver, as a row of the order lists.
 */
public class OrderModel extends OrderResponseModel.Data.DataOrders {
}
